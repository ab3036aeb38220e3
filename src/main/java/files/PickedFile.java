// file_selector's FileResponse (Pigeon data class): a picked file's cached path, MIME type, name, size, bytes and any error.
package files;

import java.util.ArrayList;
import java.util.List;

public final class PickedFile {
    public final String path;
    public final String mimeType;
    public final String name;
    public final int size;
    public final byte[] bytes;
    public final FileSelectorError error;

    public PickedFile(String path, String mimeType, String name, int size, byte[] bytes, FileSelectorError error) {
        this.path = path;
        this.mimeType = mimeType;
        this.name = name;
        this.size = size;
        this.bytes = bytes;
        this.error = error;
    }

    public List<Object> toList() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(path);
        list.add(mimeType);
        list.add(name);
        list.add((long) size);
        list.add(bytes);
        list.add(error);
        return list;
    }
}
