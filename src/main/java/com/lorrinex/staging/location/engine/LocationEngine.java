/*
 * Defines the contract that each location engine and the proxy implement, together with the
 * callback type and the result record passed between them. The proxy drives an engine in this
 * order: addListener, init, then startLocation, with stopLocation and destroy afterwards. Results
 * arrive asynchronously through LocationListener.onLocationChanged.
 */
package com.lorrinex.staging.location.engine;

public interface LocationEngine {

    void init();

    /**
     * 开始定位，结果通过LocationListener异步回调
     */
    void startLocation();

    void stopLocation();

    void destroy();

    String getName();

    interface LocationListener {
        void onLocationChanged(LocationInfo locationInfo);
    }

    /**
     * Mutable result record. Both engines set errorCode to Integer.MIN_VALUE on success and to the
     * SDK's own code otherwise. engineType holds the engine's name, or the proxy's name once the
     * proxy has relabelled the record.
     */
    class LocationInfo {
        private String address;
        /**
         * Boxed so that they stay null on failed results, since only the success paths set
         * coordinates.
         */
        private Double longitude;
        private Double latitude;
        private int errorCode;
        private String errorInfo;
        private String locationDetail;
        private String engineType;

        public LocationInfo() {
        }

        @SuppressWarnings("unused")
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
        }

        public String getEngineType() {
            return engineType;
        }

        public void setLocationDetail(String locationDetail) {
            this.locationDetail = locationDetail;
        }

        public void setEngineType(String engineType) {
            this.engineType = engineType;
        }

        @Override
        public String toString() {
            return "LocationInfo{" +
                    "address='" + address + '\'' +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", errorCode=" + errorCode +
                    ", errorInfo='" + errorInfo + '\'' +
                    ", locationDetail='" + locationDetail + '\'' +
                    ", engineType='" + engineType + '\'' +
                    '}';
        }
    }

    void addListener(LocationListener listener);

    void removeListener(LocationListener listener);
}
