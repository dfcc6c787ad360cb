package entity;

/**
 * One trending title: its id, "movie" or "series", and its name.
 */
public class TrendItem {

    private int id;
    private String type;
    private String name;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
