/*
 * Returns a new, empty UserDto list on every invocation.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.bean.dto.UserDto

internal object UserListFactory : () -> ArrayList<UserDto> {
    override fun invoke(): ArrayList<UserDto> = ArrayList()
}
