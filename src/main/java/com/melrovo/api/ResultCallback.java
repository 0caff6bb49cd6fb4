/*
 * Generic callback that receives an operation's outcome wrapped in a BaseResultData of type T.
 */
package com.melrovo.api;

import com.melrovo.entity.BaseResultData;

public interface ResultCallback <T>{
    void onResult(BaseResultData<T> baseResultData);
}
