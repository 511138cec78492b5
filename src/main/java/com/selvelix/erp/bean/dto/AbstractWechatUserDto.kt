package com.selvelix.erp.bean.dto

/**
* Description: 微信信息父类
*/
open class AbstractWechatUserDto {
}
