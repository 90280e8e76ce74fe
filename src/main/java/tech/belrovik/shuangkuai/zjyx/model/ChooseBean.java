/*
 * Pairs a name string with a path kept as Object, so any type can be stored; callers must cast it
 * when reading.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class ChooseBean {
    private String name;
    private Object path;

    public ChooseBean(String name, Object path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public Object getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(Object path) {
        this.path = path;
    }
}
