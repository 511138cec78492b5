/*
 * Wraps one of five home-screen payloads as a list row whose itemType tells a multi-item adapter
 * which kind of row it is. Each typed constructor passes its matching TYPE constant to the primary
 * constructor and then fills only the matching field, so the other four stay null.
 */
package com.selvelix.erp.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class MyHomeMultiEntity(type:Int):MultiItemEntity{

    var avatarEntity: MyHomeAvatarEntity? = null
    var carStatisticsEntity: MyHomeCarStatictisEntity? = null
    var businessStatisticsEntity: MyHomeBusinessStatisticsEntity? = null
    var paintingStatisticsEntity: MyHomePaintingStatisticsEntity? = null
    var painttingOAEntity: MyHomePaintOAEntity? = null

    companion object {
        const val TYPE_AVATAR = 0
        const val TYPE_CAR_STATICTIS = 1
        const val TYPE_BUSINESS_STATICTIS = 2
        const val TYPE_PAINTING_STATICTIS = 3
        const val TYPE_PAINTING_OA = 4
    }

    /**
     * Assigned once in init from the primary constructor argument, which the typed constructors
     * reach only through this(...). Calling the primary constructor directly, for example with 3,
     * gives a painting-statistics row whose paintingStatisticsEntity stays null.
     */
    override val itemType: Int

    init {
        this.itemType = type
    }

    constructor(entity: MyHomeAvatarEntity):this(TYPE_AVATAR){
        avatarEntity = entity
    }

    constructor(entity: MyHomeCarStatictisEntity):this(TYPE_CAR_STATICTIS){
        carStatisticsEntity = entity
    }

    constructor(entity: MyHomeBusinessStatisticsEntity):this(TYPE_BUSINESS_STATICTIS){
        businessStatisticsEntity = entity
    }

    constructor(entity: MyHomePaintingStatisticsEntity):this(TYPE_PAINTING_STATICTIS){
        paintingStatisticsEntity = entity
    }

    constructor(entity: MyHomePaintOAEntity):this(TYPE_PAINTING_OA){
        painttingOAEntity = entity
    }

}
