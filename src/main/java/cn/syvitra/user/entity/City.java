/*
 * Wraps a city name for the city picker; the no-argument constructor leaves the name null, and
 * setName returns this for chaining.
 */
package cn.syvitra.user.entity;

/**
 * 城市选择列表中的一个城市
 */
public class City {
    private String name;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public City setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "City{" +
                "name='" + name + '\'' +
                '}';
    }
}
