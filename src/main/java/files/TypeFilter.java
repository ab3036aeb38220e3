// file_selector's FileTypes (Pigeon data class): the MIME types and file extensions a pick may return.
package files;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeFilter {
    public final List<String> mimeTypes;
    public final List<String> extensions;

    public TypeFilter(List<String> mimeTypes, List<String> extensions) {
        // A null list becomes an empty one, so readers of these fields never get null.
        this.mimeTypes = mimeTypes == null ? Collections.emptyList() : mimeTypes;
        this.extensions = extensions == null ? Collections.emptyList() : extensions;
    }

    @SuppressWarnings("unchecked")
    public static TypeFilter fromList(List<?> list) {
        // Index 0 holds the MIME types and index 1 the extensions, the same order toList writes.
        // The casts are unchecked, so element types are not verified here.
        return new TypeFilter((List<String>) list.get(0), (List<String>) list.get(1));
    }

    public List<Object> toList() {
        ArrayList<Object> list = new ArrayList<>();
        // Writes the lists as normalized, so a null sent in comes back out as an empty list.
        list.add(mimeTypes);
        list.add(extensions);
        return list;
    }
}
