// Stand-in for the stark framework's StkResourceBean: one entry of a tag's resource list.
package stark.common.bean;

public class StkResourceBean {
    private String read_url;

    public String getRead_url() {
        return read_url;
    }
}
