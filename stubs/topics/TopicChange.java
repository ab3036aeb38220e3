// Stand-in for Firebase Messaging's TopicOperation under a shortened name: an operation ("S" subscribe, "U" unsubscribe) on a topic.
package topics;

public final class TopicChange {
    public final String operation;
    public final String topic;

    public TopicChange(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }

    @Override
    public String toString() {
        return operation + "!" + topic;
    }
}
