package MovingBall;

public class CommanFunctions {

    /**
     * percent of value, rounded down. For example, 10 percent of 320 is 32.
     */
    public static int getPercentage(int value, int percent) {
        return value * percent / 100;
    }
}
