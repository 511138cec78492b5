package com.selvelix.erp.bean.eventbus

import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * 服务更新
 * @property id Long?
 * @property nextStep CommonTypeBean?
 */
data class UpdateServiceEvent(val id: Long?,val nextStep:CommonTypeBean?=null)
