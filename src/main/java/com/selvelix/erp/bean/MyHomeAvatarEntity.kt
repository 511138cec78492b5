/*
 * Carries the avatar image URL, branch name and user name, each possibly null.
 */
package com.selvelix.erp.bean

data class MyHomeAvatarEntity(
    val avatarImgUrl: String?,
    val branchName: String?,
    val userName: String?,
)
