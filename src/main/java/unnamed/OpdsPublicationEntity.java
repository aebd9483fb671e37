/*
 * Immutable record of one publication. It holds a key and source feed, descriptive text, cover and
 * acquisition links, media type, format and size, pseTemplate with pseCount, an update stamp, raw
 * JSON, a generation value and the unstableIdentity flag. equals, hashCode and toString each cover
 * all twenty fields in constructor order, so two instances are equal only when every field
 * matches.
 */
package unnamed;

public final class OpdsPublicationEntity {
	public final String acquisitionUrl;
	public final String author;
	public final String coverUrl;
	/**
	 * Included in equals, hashCode and toString, so the whole JSON text is compared, hashed and
	 * printed.
	 */
	public final String dataJson;
	public final String description;
	/**
	 * Compared like any other field, so the same publication at two generations gives two unequal
	 * objects.
	 */
	public final long generation;
	public final long repoId;
	public final String format;
	public final long contentLength;
	public final String mediaType;
	public final String pseTemplate;
	public final int pseCount;
	public final String publicationKey;
	public final String seriesTitle;
	public final String sourceFeedUrl;
	/**
	 * The only String field the constructor does not check; equals and hashCode accept null here,
	 * and hashCode counts a null as 0.
	 */
	public final String sourceId;
	public final boolean unstableIdentity;
	public final String tags;
	public final String title;
	public final String updated;

	public OpdsPublicationEntity(
			long repoId,
			String publicationKey,
			String sourceId,
			String sourceFeedUrl,
			String title,
			String seriesTitle,
			String author,
			String description,
			String tags,
			String coverUrl,
			String acquisitionUrl,
			String mediaType,
			String format,
			long contentLength,
			String pseTemplate,
			int pseCount,
			String updated,
			String dataJson,
			long generation,
			boolean unstableIdentity
	) {
		// These ten fields are passed to AnimatorHelper.requireNonNull. The four below are
		// dereferenced through getClass, so a null among them throws NullPointerException before
		// any field is assigned.
		AnimatorHelper.requireNonNull(publicationKey, sourceFeedUrl, title, seriesTitle, author);
		AnimatorHelper.requireNonNull(description, tags, coverUrl, acquisitionUrl, mediaType);
		format.getClass();
		pseTemplate.getClass();
		updated.getClass();
		dataJson.getClass();
		this.repoId = repoId;
		this.publicationKey = publicationKey;
		this.sourceId = sourceId;
		this.sourceFeedUrl = sourceFeedUrl;
		this.title = title;
		this.seriesTitle = seriesTitle;
		this.author = author;
		this.description = description;
		this.tags = tags;
		this.coverUrl = coverUrl;
		this.acquisitionUrl = acquisitionUrl;
		this.mediaType = mediaType;
		this.format = format;
		this.contentLength = contentLength;
		this.pseTemplate = pseTemplate;
		this.pseCount = pseCount;
		this.updated = updated;
		this.dataJson = dataJson;
		this.generation = generation;
		this.unstableIdentity = unstableIdentity;
	}

	@Override
	public final boolean equals(Object obj) {
		// A same reference returns true at once, and anything that is not an instance, null
		// included, is unequal. Fields are then compared in constructor order, primitives with !=
		// and Strings null-safely, stopping at the first difference.
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OpdsPublicationEntity)) {
			return false;
		}
		OpdsPublicationEntity other = (OpdsPublicationEntity) obj;
		if (this.repoId != other.repoId) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.publicationKey, other.publicationKey)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.sourceId, other.sourceId)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.sourceFeedUrl, other.sourceFeedUrl)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.title, other.title)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.seriesTitle, other.seriesTitle)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.author, other.author)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.description, other.description)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.tags, other.tags)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.coverUrl, other.coverUrl)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.acquisitionUrl, other.acquisitionUrl)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.mediaType, other.mediaType)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.format, other.format)) {
			return false;
		}
		if (this.contentLength != other.contentLength) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.pseTemplate, other.pseTemplate)) {
			return false;
		}
		if (this.pseCount != other.pseCount) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.updated, other.updated)) {
			return false;
		}
		if (!SharedUtils.objectsEqualNullSafe(this.dataJson, other.dataJson)) {
			return false;
		}
		if (this.generation != other.generation) {
			return false;
		}
		return this.unstableIdentity == other.unstableIdentity;
	}

	@Override
	public final int hashCode() {
		// Uses a 31-multiplier fold. It starts from repoId's hash times 31, and each helper takes
		// the running value, the multiplier 31 and the next field, with string, long and int
		// variants. A null sourceId adds 0 at its step, and the boolean's hash is added last with
		// no further multiply.
		int hashCode = ObjectHelpers.combineStringHash(Long.hashCode(this.repoId) * 31, 31, this.publicationKey);
		String sourceId = this.sourceId;
		int hashCode2 = ObjectHelpers.combineStringHash(HashCombiner.hashLongCombine(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash((hashCode + (sourceId == null ? 0 : sourceId.hashCode())) * 31, 31, this.sourceFeedUrl), 31, this.title), 31, this.seriesTitle), 31, this.author), 31, this.description), 31, this.tags), 31, this.coverUrl), 31, this.acquisitionUrl), 31, this.mediaType), 31, this.format), 31, this.contentLength), 31, this.pseTemplate);
		int hashCode3 = HashCombiner.hashLongCombine(ObjectHelpers.combineStringHash(ObjectHelpers.combineStringHash(HashCombiner.hashCombine(this.pseCount, hashCode2, 31), 31, this.updated), 31, this.dataJson), 31, this.generation);
		return Boolean.hashCode(this.unstableIdentity) + hashCode3;
	}

	@Override
	public final String toString() {
		// Prints every field, dataJson in full, in the form OpdsPublicationEntity(repoId=...,
		// ...).
		StringBuilder sb = new StringBuilder("OpdsPublicationEntity(repoId=");
		sb.append(this.repoId);
		sb.append(", publicationKey=");
		sb.append(this.publicationKey);
		ObjectHelpers.appendAll(sb, ", sourceId=", this.sourceId, ", sourceFeedUrl=", this.sourceFeedUrl);
		ObjectHelpers.appendAll(sb, ", title=", this.title, ", seriesTitle=", this.seriesTitle);
		ObjectHelpers.appendAll(sb, ", author=", this.author, ", description=", this.description);
		ObjectHelpers.appendAll(sb, ", tags=", this.tags, ", coverUrl=", this.coverUrl);
		ObjectHelpers.appendAll(sb, ", acquisitionUrl=", this.acquisitionUrl, ", mediaType=", this.mediaType);
		sb.append(", format=");
		sb.append(this.format);
		sb.append(", contentLength=");
		sb.append(this.contentLength);
		sb.append(", pseTemplate=");
		sb.append(this.pseTemplate);
		sb.append(", pseCount=");
		sb.append(this.pseCount);
		sb.append(", updated=");
		sb.append(this.updated);
		sb.append(", dataJson=");
		sb.append(this.dataJson);
		sb.append(", generation=");
		sb.append(this.generation);
		sb.append(", unstableIdentity=");
		sb.append(this.unstableIdentity);
		sb.append(")");
		return sb.toString();
	}
}
