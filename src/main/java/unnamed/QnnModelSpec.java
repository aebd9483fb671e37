/*
 * Value object that describes one model's asset, checksum, padding, config, cache directory and
 * import prefix, with field-wise equals, hashCode and toString. Only model is null-checked on
 * construction, yet equals calls equals on each of this instance's string fields, so a null in one
 * of them throws when compared.
 */
package unnamed;

public final class QnnModelSpec {
    public final String asset;
    public final String cacheDir;
    public final String config;
    public final String importPrefix;
    public final ModelInfo model;
    public final int padding;
    public final String sha256;

    public QnnModelSpec(ModelInfo model, String asset, String sha256, int padding, String config, String cacheDir, String importPrefix) {
        model.getClass();
        this.model = model;
        this.asset = asset;
        this.sha256 = sha256;
        this.padding = padding;
        this.config = config;
        this.cacheDir = cacheDir;
        this.importPrefix = importPrefix;
    }

    public final QnnModelSpec withoutAssetDetails() {
        // Replaces asset and sha256 with empty strings and keeps every other field, so the result
        // is unequal to the source whenever either of those two fields was non-empty.
        return new QnnModelSpec(this.model, "", "", this.padding, this.config, this.cacheDir, this.importPrefix);
    }

    /**
     * HtpAccelerator's name for the same copy (its DLC map registers one per configured asset).
     */
    public final QnnModelSpec copy() {
        return withoutAssetDetails();
    }

    public boolean equals(Object obj) {
        boolean sameModel;
        if (this == obj) {
            return true;
        }
        if (obj instanceof QnnModelSpec) {
            QnnModelSpec qnnModelSpec = (QnnModelSpec) obj;
            // The model is compared by identity, not equals. hashCode uses model.hashCode(), which
            // stays consistent because the same object always hashes alike.
            if (this.model == qnnModelSpec.model) {
                sameModel = true;
            } else {
                sameModel = false;
            }
            if (sameModel && this.asset.equals(qnnModelSpec.asset) && this.sha256.equals(qnnModelSpec.sha256) && this.padding == qnnModelSpec.padding && this.config.equals(qnnModelSpec.config) && this.cacheDir.equals(qnnModelSpec.cacheDir) && this.importPrefix.equals(qnnModelSpec.importPrefix)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields in the order model, asset, sha256, padding, config, cacheDir with
        // multiplier 31, then adds the hash of importPrefix last.
        return this.importPrefix.hashCode() + ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(MiscUtils.hashCombine(this.padding, ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(this.model.hashCode() * 31, 31, this.asset), 31, this.sha256), 31), 31, this.config), 31, this.cacheDir);
    }

    public String toString() {
        // Builds text that begins with "QnnModelSpec(model=", names each field before its value
        // and ends with ")".
        StringBuilder sb = new StringBuilder("QnnModelSpec(model=");
        sb.append(this.model);
        sb.append(", asset=");
        sb.append(this.asset);
        sb.append(", sha256=");
        Strings.appendWithInt(sb, this.sha256, ", padding=", this.padding, ", config=");
        ObjectUtils.appendAll(sb, this.config, ", cacheDir=", this.cacheDir, ", importPrefix=");
        return Strings.appendFinal(this.importPrefix, ")", sb);
    }
}
