// Stand-in for kotlinx.serialization's SerialDescriptor under a shortened name: nameOf = getElementName, entryAt = getElementDescriptor, label = serialName.
package tables;

public interface Table {
    String nameOf(int index);

    Table entryAt(int index);

    String label();
}
