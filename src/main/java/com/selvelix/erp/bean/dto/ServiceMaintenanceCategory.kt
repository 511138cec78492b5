package com.selvelix.erp.bean.dto

 /**
  * Each category carries its own code string, kept separately from the constant name.
  */
 enum class ServiceMaintenanceCategory(val code: String){
     GENERAL("GENERAL"), //常规
     ACCIDENT("ACCIDENT"), //事故
     REWORK("REWORK"), //返工
     WASH("WASH"), //洗车
     MAINTAIN("MAINTAIN"),//保养
     COSMETOLOGY("COSMETOLOG"); //美容

}
