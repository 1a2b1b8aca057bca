/*
 * Holds one update record from the server: version code and name, HTML release notes, download
 * URL, image and a force flag. The accessors use forms such as getVersion_code and isIs_force,
 * while the fields are camelCase.
 */
package app.model;

public class UpdateInfo {

    private int versionCode;
    private String versionName;
    private String content;
    private String img;
    private String download;
    /**
     * When true, UpdateDialogCallback leaves out the cancel and ignore buttons.
     */
    private boolean force;

    public String getContent() {
        return content;
    }

    public String getDownload() {
        return download;
    }

    public String getImg() {
        return img;
    }

    public boolean isIs_force() {
        return force;
    }

    /**
     * Compared with the installed version code to decide whether an update is offered.
     */
    public int getVersion_code() {
        return versionCode;
    }

    public String getVersion_name() {
        return versionName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_force(boolean is_force) {
        this.force = is_force;
    }

    public void setVersion_code(int version_code) {
        this.versionCode = version_code;
    }

    public void setVersion_name(String version_name) {
        this.versionName = version_name;
    }

}
