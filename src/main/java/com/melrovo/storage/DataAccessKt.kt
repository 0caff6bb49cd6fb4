package com.melrovo.storage

internal const val URI_STRING = "com.melrovo.storage"
//PRIMARY KEY
internal const val URL_PRIMARY_FIELD = "PRIMARY_KEY"
internal const val OBJECT_FIELD = "Object"
//String KEY
internal const val STRING_FIELD = "String"
//INT KEY
internal const val INT_FIELD = "Integer"
//BOOLEN KEY
internal  const val BOOLEAN_FIELD = "Boolean"
//FLOAT KEY
internal const val FLOAT_FIELD = "Float"
//IS LOCAL STORAGE KEY
internal const val IS_STORAGE_FIELD = "IsRestore"
