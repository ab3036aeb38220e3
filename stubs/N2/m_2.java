// Stand-in for Play Services' TaskCompletionSource under its shortened name: a = its task.
package N2;

public class m_2 extends tasks.TaskCompletionHolder {
    public final u_2 a = new u_2();
    public final p_2 token;

    public m_2(p_2 token) {
        this.token = token;
    }

    /** setResult: completes the task (a) with the value. */
    @Override
    public void setResult(Object value) {
        super.setResult(value);
        a.setResult(value);
    }

    /** setException: fails the task with the error. */
    @Override
    public void setException(Exception error) {
        super.setException(error);
        a.setException(error);
    }
}
