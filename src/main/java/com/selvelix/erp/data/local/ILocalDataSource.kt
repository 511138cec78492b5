/*
 * Declares the local data source contract; it declares no members.
 */
package com.selvelix.erp.data.local

interface ILocalDataSource {
}
