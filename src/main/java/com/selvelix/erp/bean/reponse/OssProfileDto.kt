/*
 * Holds four nullable URL strings that code outside the class can read but not assign.
 */
package com.selvelix.erp.bean.reponse

/**
 *   description：oss对象
 */
class OssProfileDto {
    var userAgreementUrl: String? = null
        private set
    var privacyPolicyUrl: String? = null
        private set
    var helpUrl: String? = null
        private set
    var deviceHelpUrl: String? = null
        private set
}
