package MovingBall;

/**
 * Settings handed to the ads library.
 */
public class ConfigValue {

    public static int SmIdint = 1;
    public static String OnOffPath = "http://localhost/adsonoff";
}
