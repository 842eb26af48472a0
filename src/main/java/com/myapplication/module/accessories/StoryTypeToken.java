/*
 * Gives Gson the Story type for parsing stored story JSON.
 */
package com.myapplication.module.accessories;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.Story;

public final class StoryTypeToken extends TypeToken<Story> {
}
