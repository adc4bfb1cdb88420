/*
 * Describes one resource on a terminal. Either constructor sets the ids and the type, the other
 * fields are set only reflectively, and model and the checked flag can be changed afterwards.
 */
package cn.com.milalix.prpen.beans.terminal;

public class TerminalResourceInfo {
    private long resourceId;
    private long terminalId;
    private int type;
    private long oid;
    private String name;
    private String thumbnail;
    private String ages;
    private int status;
    private int model;
    /**
     * transient, so Gson neither writes nor reads it and it lives only in memory.
     */
    private transient boolean checked;

    /**
     * Takes resourceId before terminalId, while the four-argument constructor takes terminalId
     * first; passing them in the wrong order swaps the two ids without any error.
     */
    public TerminalResourceInfo(long resourceId, long terminalId, int type) {
        this.resourceId = resourceId;
        this.terminalId = terminalId;
        this.type = type;
    }

    public TerminalResourceInfo(long terminalId, long resourceId, int type, long oid) {
        this.terminalId = terminalId;
        this.resourceId = resourceId;
        this.type = type;
        this.oid = oid;
    }

    public long getResourceId() {
        return this.resourceId;
    }

    public long getTerminalId() {
        return this.terminalId;
    }

    public int getType() {
        return this.type;
    }

    public long getOid() {
        return this.oid;
    }

    public String getName() {
        return this.name;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getAges() {
        return this.ages;
    }

    public int getStatus() {
        return this.status;
    }

    public int getModel() {
        return this.model;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
