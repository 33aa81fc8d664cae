/*
 * Contract for daily heartbeat checks. SDK is 1 and GLOBAL is 2, and COMBINED is 3, their sum,
 * meaning both were due.
 */
package app.heartbeat;

public interface HeartBeatInfo {

    HeartBeatStatus checkHeartBeat(String heartBeatTag);

    public enum HeartBeatStatus {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        private final int value;

        private HeartBeatStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
