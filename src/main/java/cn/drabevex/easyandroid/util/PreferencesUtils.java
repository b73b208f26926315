package cn.drabevex.easyandroid.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keyed lists kept in SharedPreferences: each list is a JSON array of [item key, item JSON] pairs in
 * the order they were added, one pair per item key.
 */
public class PreferencesUtils {

    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("easy_preferences", Context.MODE_PRIVATE);
    }

    private static List<String[]> read(Context context, String key) {
        List<String[]> items = GSON.fromJson(preferences(context).getString(key, "[]"), new TypeToken<List<String[]>>() {}.getType());
        return items == null ? new ArrayList<>() : items;
    }

    private static void write(Context context, String key, List<String[]> items) {
        preferences(context).edit().putString(key, GSON.toJson(items)).apply();
    }

    /**
     * Adds the item as the newest; an item under the same item key is replaced.
     */
    public static void listItemAdd(Context context, String key, String itemKey, Object item) {
        List<String[]> items = remove(read(context, key), itemKey);
        items.add(new String[]{itemKey, GSON.toJson(item)});
        write(context, key, items);
    }

    public static void listItemRemove(Context context, String key, String itemKey) {
        write(context, key, remove(read(context, key), itemKey));
    }

    public static void listClear(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    /**
     * The items of the list, newest first when newestFirst is true.
     */
    public static <T> List<T> listGet(Context context, String key, Class<T> cls, boolean newestFirst) {
        List<T> list = new ArrayList<>();
        for (String[] item : read(context, key)) {
            list.add(GSON.fromJson(item[1], cls));
        }
        if (newestFirst) {
            Collections.reverse(list);
        }
        return list;
    }

    private static List<String[]> remove(List<String[]> items, String itemKey) {
        items.removeIf(item -> item[0].equals(itemKey));
        return items;
    }
}
