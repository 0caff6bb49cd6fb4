/*
 * Describes a picture server destination: an addressing type that picks whether the IPv4 address
 * or the host name is the host, a port, and an optional nested block of cloud storage ports,
 * credentials and keys. Equality and hashing use only the port, the resolved host and the cloud
 * block. The cloud block's own equality uses just its two keys and pool id. So records that differ
 * only in type, IPv6 address or the unused address field compare equal. toString masks the
 * password and keys.
 */
package com.melrovo.entity.protocol.bean;

import com.melrovo.storage.adapter.Encryption;
import com.google.gson.annotations.JsonAdapter;

import java.util.Objects;

public class PictureServerInformation {
    private String pictureServerType;
    /**
     * Static, so it is not part of any instance's state, equals or hashCode; transient adds
     * nothing to a static field.
     */
    public static final transient String CLOUD_TYPE = "cloudStorage";
    private String addressingFormatType;
    private String hostName;
    private String ipv4Address;
    private String ipv6Address;
    private int portNo;
    private CloudStorageBean cloudStorage;

    public String getPictureServerType() {
        return pictureServerType;
    }

    /**
     * Compares portNo, the host chosen by getHost, and cloudStorage. For example, two records
     * typed "ipaddress" with ipv4Address "a" and port 80 are equal even if their hostName or
     * ipv6Address differ. A record typed "hostname" with hostName "a" and port 80 also equals
     * them. Any exception is printed and falls through to false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PictureServerInformation) {
            PictureServerInformation other = (PictureServerInformation) obj;
            // A null host, e.g. "ipaddress" with no ipv4Address, or a null cloudStorage matches
            // a null on the other side.
            try {
                if (this.portNo != other.portNo) return false;
                if (!Objects.equals(this.getHost(), other.getHost())) return false;
                if (!Objects.equals(this.cloudStorage, other.cloudStorage)) return false;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Hashes the same three values that equals compares, so equal records share a hash;
     * Objects.hash accepts a null host or null cloudStorage.
     */
    @Override
    public int hashCode() {
        return Objects.hash(portNo, getHost(), cloudStorage);
    }

    public void setPictureServerType(String pictureServerType) {
        this.pictureServerType = pictureServerType;
    }

    public String getAddressingFormatType() {
        return addressingFormatType;
    }

    public void setAddressingFormatType(String addressingFormatType) {
        this.addressingFormatType = addressingFormatType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getIpv4Address() {
        return ipv4Address;
    }

    public void setIpv4Address(String ipv4Address) {
        this.ipv4Address = ipv4Address;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public void setIpv6Address(String ipv6Address) {
        this.ipv6Address = ipv6Address;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public CloudStorageBean getCloudStorage() {
        return cloudStorage;
    }

    public void setCloudStorage( CloudStorageBean cloudStorage ) {
        this.cloudStorage = cloudStorage;
    }

    @Override
    public String toString() {
        return "PictureServerInformation{" +
                "pictureServerType='" + pictureServerType + '\'' +
                ", addressingFormatType='" + addressingFormatType + '\'' +
                ", hostName='" + hostName + '\'' +
                ", ipv4Address='" + ipv4Address + '\'' +
                ", ipv6Address='" + ipv6Address + '\'' +
                ", portNo=" + portNo +
                ", cloudStorage=" + cloudStorage +
                '}';
    }

    /**
     * Its equality and hash use only the secret key, access key and pool id. Two beans that differ
     * only in ports, user name, password or protocol version therefore compare equal.
     */
    public static class CloudStorageBean {
        private int cloudManageHttpPort;
        private int cloudTransDataPort;
        private int cloudCmdPort;
        private int cloudHeartBeatPort;
        private int cloudStorageHttpPort;
        private String cloudUsername;
        /**
         * Gson reads and writes this field, and the two key fields below, through the Encryption
         * adapter instead of its default string handling.
         */
        @JsonAdapter(Encryption.class)
        private String cloudPassword;
        private int cloudPoolId;
        private String clouldProtocolVersion;
        @JsonAdapter(Encryption.class)
        private String clouldAccessKey;
        @JsonAdapter(Encryption.class)
        private String clouldSecretKey;

        public int getCloudManageHttpPort() {
            return cloudManageHttpPort;
        }

        public void setCloudManageHttpPort(int cloudManageHttpPort) {
            this.cloudManageHttpPort = cloudManageHttpPort;
        }

        public int getCloudTransDataPort() {
            return cloudTransDataPort;
        }

        public void setCloudTransDataPort(int cloudTransDataPort) {
            this.cloudTransDataPort = cloudTransDataPort;
        }

        public int getCloudCmdPort() {
            return cloudCmdPort;
        }

        public void setCloudCmdPort(int cloudCmdPort) {
            this.cloudCmdPort = cloudCmdPort;
        }

        public int getCloudHeartBeatPort() {
            return cloudHeartBeatPort;
        }

        public void setCloudHeartBeatPort(int cloudHeartBeatPort) {
            this.cloudHeartBeatPort = cloudHeartBeatPort;
        }

        public int getCloudStorageHttpPort() {
            return cloudStorageHttpPort;
        }

        public void setCloudStorageHttpPort(int cloudStorageHttpPort) {
            this.cloudStorageHttpPort = cloudStorageHttpPort;
        }

        public String getCloudUsername() {
            return cloudUsername;
        }

        public void setCloudUsername(String cloudUsername) {
            this.cloudUsername = cloudUsername;
        }

        public String getCloudPassword() {
            return cloudPassword;
        }

        public void setCloudPassword(String cloudPassword) {
            this.cloudPassword = cloudPassword;
        }

        public int getCloudPoolId() {
            return cloudPoolId;
        }

        public void setCloudPoolId(int cloudPoolId) {
            this.cloudPoolId = cloudPoolId;
        }

        public String getClouldProtocolVersion() {
            return clouldProtocolVersion;
        }

        public void setClouldProtocolVersion(String clouldProtocolVersion) {
            this.clouldProtocolVersion = clouldProtocolVersion;
        }

        public String getClouldAccessKey() {
            return clouldAccessKey;
        }

        public void setClouldAccessKey(String clouldAccessKey) {
            this.clouldAccessKey = clouldAccessKey;
        }

        public String getClouldSecretKey() {
            return clouldSecretKey;
        }

        public void setClouldSecretKey(String clouldSecretKey) {
            this.clouldSecretKey = clouldSecretKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CloudStorageBean) {
                CloudStorageBean other = (CloudStorageBean) obj;
                try {
                    // If this bean's secret or access key is null, the call throws, the catch
                    // swallows it, and the result is false, even against a bean with the same null
                    // keys. A null key on the other side just makes the comparison false.
                    if (!this.clouldSecretKey.equals(other.clouldSecretKey)) return false;
                    if (!this.clouldAccessKey.equals(other.clouldAccessKey)) return false;
                    return this.cloudPoolId == other.cloudPoolId;
                } catch (Exception e) {
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Objects.hash tolerates null keys, so hashing never throws, even where equals falls
            // back to false.
            return Objects.hash(clouldSecretKey, clouldAccessKey, cloudPoolId);
        }

        @Override
        public String toString() {
            // Password and both keys print as *** so their values stay out of logs; every other
            // field prints as set.
            return "CloudStorageBean{" +
                    "cloudManageHttpPort=" + cloudManageHttpPort +
                    ", cloudTransDataPort=" + cloudTransDataPort +
                    ", cloudCmdPort=" + cloudCmdPort +
                    ", cloudHeartBeatPort=" + cloudHeartBeatPort +
                    ", cloudStorageHttpPort=" + cloudStorageHttpPort +
                    ", cloudUsername='" + cloudUsername + '\'' +
                    ", cloudPassword='***'" +
                    ", cloudPoolId=" + cloudPoolId +
                    ", clouldProtocolVersion='" + clouldProtocolVersion + '\'' +
                    ", clouldAccessKey='***'" +
                    ", clouldSecretKey='***'" +
                    '}';
        }
    }


    /**
     * Picks the host by exact, case-sensitive match on addressingFormatType. "ipaddress" gives
     * ipv4Address, "hostname" gives hostName, and anything else, including null or "IPAddress",
     * gives the empty string. The chosen field may itself be null.
     */
    public String getHost() {
        if ("ipaddress".equals(addressingFormatType)) {
            return ipv4Address;
        } else if ("hostname".equals(addressingFormatType)) {
            return hostName;
        }
        return "";
    }
}
