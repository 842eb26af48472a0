/*
 * Gives Gson the generic List<MyProfileRes> type for parsing stored profiles.
 */
package com.myapplication.module.accessories

import com.google.gson.reflect.TypeToken
import com.myapplication.pojos.MyProfileRes

class MyProfileListType : TypeToken<List<MyProfileRes>>()
