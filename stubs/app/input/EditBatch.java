// Stand-in for android's InputConnection batch edits as emoji2 uses them: begin/end a batch of text edits.
package app.input;

public interface EditBatch {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}