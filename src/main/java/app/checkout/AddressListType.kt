/*
 * Captures List<MyProfileRes> as a runtime type for Gson parsing.
 */
package app.checkout

import com.google.gson.reflect.TypeToken
import com.myapplication.pojos.MyProfileRes

class AddressListType : TypeToken<List<MyProfileRes>>()
