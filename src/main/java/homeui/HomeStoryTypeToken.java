package homeui;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.Story;

import java.util.List;

/** Gson type of the home stories stored under KEY_HOME_STORY. */
public final class HomeStoryTypeToken extends TypeToken<List<Story>> {
}
