/*
 * Serves two modes chosen at construction. Mode 1 accumulates text, holding a lone String until a
 * second append moves it into a StringBuilder from AppDatabase's pool. Other modes keep an
 * ArrayMap of lists keyed by class triples, filled by put. Each method casts the fields to its own
 * mode's types, so calling it on the other mode throws ClassCastException.
 */
package app.registry2;

import androidx.collection.ArrayMap;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import text.AppDatabase;

public final class StringAccumulator {

    public final int flags;
    // Mode 1: the pending String; other modes: an AtomicReference
    public Serializable value;
    // Mode 1: the StringBuilder in use; other modes: an ArrayMap
    public Object builder;

    public StringAccumulator(int mode) {
        this.flags = mode;
        switch (mode) {
            case 1:
                // Mode 1 starts empty, with both fields null.
                break;
            default:
                this.value = new AtomicReference<>();
                this.builder = new ArrayMap<>();
                break;
        }
    }

    public void appendChar(char c) {
        StringBuilder current = (StringBuilder) this.builder;
        if (current != null) {
            current.append(c);
        } else if ((String) this.value != null) {
            // On the second append, value "a" plus 'b' copies "a" into a pooled builder, clears
            // value, then appends, giving "ab".
            StringBuilder sb = AppDatabase.obtainBuilder();
            this.builder = sb;
            sb.append((String) this.value);
            this.value = null;
            ((StringBuilder) this.builder).append(c);
        } else {
            // The first append keeps a plain String and takes no builder.
            this.value = String.valueOf(c);
        }
    }

    public void appendString(String text) {
        StringBuilder current = (StringBuilder) this.builder;
        if (current != null) {
            current.append(text);
        } else if ((String) this.value != null) {
            StringBuilder sb = AppDatabase.obtainBuilder();
            this.builder = sb;
            sb.append((String) this.value);
            this.value = null;
            ((StringBuilder) this.builder).append(text);
        } else {
            // The first text is kept as it is, without a builder.
            this.value = text;
        }
    }

    public boolean hasContent() {
        return (StringBuilder) this.builder != null || (String) this.value != null;
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, List list) {
        // Each write locks on the map itself.
        synchronized ((ArrayMap) this.builder) {
            ((ArrayMap) this.builder).put(new MultiClassKey(dataClass, resourceClass, transcodeClass), list);
        }
    }

    public void reset() {
        StringBuilder b = (StringBuilder) this.builder;
        if (b != null) {
            // Only small builders go back to the pool
            if (b.length() <= 8192) {
                // The builder is cleared so the next taker from the pool starts empty.
                b.delete(0, b.length());
                AppDatabase.builderPool.release(b);
            }
            this.builder = null;
        }
        // Both fields end null, so hasContent becomes false.
        this.value = null;
    }

    public String toStringAndReset() {
        StringBuilder current = (StringBuilder) this.builder;
        if (current != null) {
            // The result stays in value, so later appends start again from it as a String.
            this.value = current.toString();
            AppDatabase.recycle((StringBuilder) this.builder);
            this.builder = null;
            return (String) this.value;
        }
        // Without a builder, value is returned and left in place; when both fields are empty the
        // method returns "".
        String text = (String) this.value;
        if (text != null) {
            return text;
        }
        return "";
    }

    @Override
    public String toString() {
        // Mode 1 reads the text without recycling anything; other modes fall back to
        // Object.toString.
        switch (this.flags) {
            case 1:
                StringBuilder current = (StringBuilder) this.builder;
                if (current != null) {
                    return current.toString();
                }
                String text = (String) this.value;
                if (text != null) {
                    return text;
                }
                return "";
            default:
                return super.toString();
        }
    }
}
