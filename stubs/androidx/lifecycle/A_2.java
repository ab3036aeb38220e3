// Stand-in for androidx.lifecycle.LiveData under its shortened name: d() = getValue, f = observeForever, j = removeObserver.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class A_2 {
    private static final Object NOT_SET = new Object();

    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private volatile Object value = NOT_SET;

    public A_2() {
    }

    public A_2(Object value) {
        this.value = value;
    }

    /** getValue: null until a value is set. */
    public Object d() {
        Object current = value;
        return current == NOT_SET ? null : current;
    }

    /** observeForever: the observer gets the current value (if any) now and every later one. */
    public void f(Observer observer) {
        if (observers.addIfAbsent(observer)) {
            Object current = value;
            if (current != NOT_SET) {
                observer.onChanged(current);
            }
        }
    }

    /** removeObserver. */
    public void j(Observer observer) {
        observers.remove(observer);
    }

    /** setValue: stores the value and tells every observer. */
    public void setValue(Object newValue) {
        value = newValue;
        for (Observer observer : observers) {
            observer.onChanged(newValue);
        }
    }
}
