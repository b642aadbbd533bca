// Stand-in for Mob SMSSDK (cn.smssdk), which no registry serves: the answer to an SMS request, on a background thread.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
