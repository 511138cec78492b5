/*
 * Declares the network data source contract; it declares no members.
 */
package com.selvelix.erp.data.http

interface IHttpDataSource {
}
