/*
 * Header names shared by the interceptors, exposed to Java as statics of IsupCloudKt.
 */
@file:JvmName("IsupCloudKt")

package com.melrovo.fileserver

const val Authorization = "Authorization"
const val CONTENT_MD5 = "Content-MD5"
const val CONTENT_TYPE = "Content-Type"
const val HEADER_DATE = "Date"
