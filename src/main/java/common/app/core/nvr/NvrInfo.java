package common.app.core.nvr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One local recorder (NVR) row of the DbHelper table: its address, port and Basic credentials.
 * connect starts an Nvr on the current fields.
 */
public final class NvrInfo implements Parcelable {
    public static final Parcelable.Creator<NvrInfo> CREATOR = new Parcelable.Creator<NvrInfo>() {
        @Override
        public NvrInfo createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel exactly: id, name, host, port, username,
            // password.
            return new NvrInfo(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public NvrInfo[] newArray(int size) {
            return new NvrInfo[size];
        }
    };

    /**
     * The id is the row key in DbHelper and never changes.
     */
    private final long id;
    private String name;
    private String host;
    private int port;
    private String username;
    private String password;
    /** The connection in progress or made; not parcelled. */
    private Nvr nvr;

    public NvrInfo(long id, String name, String host, int port, String username, String password) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Drops any earlier attempt and connects on the current fields; the listener hears the outcome. */
    public void connect(NvrConnectionListener listener) {
        // The earlier attempt is ended first, so its listener hears nothing more and only one Nvr
        // runs per info.
        disconnect();
        nvr = new Nvr(this, listener);
        nvr.connect();
    }

    /** Ends the attempt (or connection); its listener hears nothing more. */
    public void disconnect() {
        if (nvr != null) {
            nvr.disconnect();
            // The reference is cleared so a second disconnect does nothing.
            nvr = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is read back by CREATOR; changing one means changing both.
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(host);
        parcel.writeInt(port);
        parcel.writeString(username);
        parcel.writeString(password);
    }
}
