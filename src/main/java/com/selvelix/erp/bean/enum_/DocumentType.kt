/*
 * Formula document types; each code equals its constant name, and message holds a Chinese label.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

enum class DocumentType(override val code: String, override val message: String): IType {

    SPLABFMA("SPLABFMA", "实验室配方"),
    SPAGMFMA("SPAGMFMA", "算法配方"),
    SPRWO("SPRWO", "历史配方"),
    SPPTSEATFMA("SPPTSEATFMA", "微调配方"),
    CLOUDFMUL("CLOUDFMUL", "云端配方");

}
