/*
 * Captures the generic type List<Style>? so Gson can deserialize style lists.
 */
package app.alledor

import com.google.gson.reflect.TypeToken
import com.welmetra.talking.data.entity.Style

class StyleListType : TypeToken<List<Style>?>()
