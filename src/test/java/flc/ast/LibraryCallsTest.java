/*
 * Checks small helpers. The response converter must read a whole body as exactly one JSON value,
 * and the thread and event-listener factories must pass their settings straight through.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.emoji.EmojiResponseConverter;
import app.net.ConstantEventListenerFactory;
import app.net.NamedThreadFactory;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    /**
     * Even with lenient Gson, the converter must still reject a second top-level value.
     */
    private final Gson gson = new GsonBuilder().setLenient().create();
    private final EmojiResponseConverter converter =
            new EmojiResponseConverter(gson, gson.getAdapter(new TypeToken<List<String>>() {}));

    private static ResponseBody body(String json) {
        return ResponseBody.create(json, MediaType.get("application/json"));
    }

    @Test
    public void converterParsesAWholeBody() throws Exception {
        assertEquals(List.of("a", "b"), converter.convert(body("[\"a\",\"b\"]")));
        // With two arrays back to back, the first parses and the leftover content makes the
        // converter throw JsonIOException.
        assertThrows(JsonIOException.class, () -> converter.convert(body("[\"a\"] [\"b\"]")));
        assertEquals(List.of("c"), EmojiResponseConverter.getInstance().convert(body("[\"c\"]")));
    }

    @Test
    public void netHelpers() {
        Thread thread = new NamedThreadFactory("worker", true).newThread(() -> { });
        assertEquals("worker", thread.getName());
        assertTrue(thread.isDaemon());
        EventListener listener = new EventListener() { };
        ConstantEventListenerFactory factory = new ConstantEventListenerFactory(listener);
        // create returns the listener the factory was built with, even for a null call.
        assertSame(listener, factory.create(null));
    }
}
