/*
 * Declares a file-private set holding one service path, under the LocalDebugInterceptorKt class
 * name.
 */
@file:JvmName("LocalDebugInterceptorKt")

package com.selvelix.lib_base.http

private val services = setOf("enospray/workorder/cloud/detail")
