package app.ads;

/** Stand-in for the ads SDK's code table: maps the codes it knows (1 to 5 here) to themselves, anything else to 0. */
public final class CodeTable {
    public static int lookup(int value) {
        return value >= 1 && value <= 5 ? value : 0;
    }
}
