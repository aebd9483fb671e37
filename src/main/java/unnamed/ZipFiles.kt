/*
 * Parses zip central-directory and local file headers from a FileSource into FileRecord values,
 * then indexes the records as a directory tree keyed by path. readCentralDirectoryHeader reads one
 * fixed-layout record and passes its extra field to readExtraFields, whose per-field callback
 * (ExtraFieldReader) gets the size, compressed size, offset and NTFS time holders and can
 * overwrite them. readLocalFileHeader needs the central record it matches: it keeps every field of
 * that record and adds only the extended timestamps taken from the local extra field. buildZipTree
 * puts all records under a root entry for "/" and creates any missing parent directories, so each
 * record can be reached from the root through the children lists.
 */
package unnamed

/**
 * Copy of okio internals (ZipFiles: readEntry/readExtra/readLocalHeader over a BufferedSource (FileSource), buildIndex into a path-keyed map (buildZipTree)),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        @Throws(IOException::class)
        fun readCentralDirectoryHeader(source: FileSource): FileRecord? {
            // A signature mismatch throws IOException; the problems found later are reported
            // through Errors.fail, and the method then returns null.
            val signature = source.readIntLe()

            if (signature != 33639248) {
                throw IOException("bad zip: expected ${toHexString(33639248)} but was ${toHexString(signature)}")
            }

            source.skip(4L) // skip version made by and version needed

            val rawFlags = source.readShortLe()
            val flags = rawFlags.toInt() and 0xFFFF

            // Only entries with bit 0 of the general purpose flags clear are parsed; the zip
            // format uses that bit to mark encrypted entries.
            if (rawFlags.toInt() and 1 == 0) {
                val compressionMethod = source.readShortLe().toInt() and 0xFFFF
                val lastModifiedTime = source.readShortLe().toInt() and 0xFFFF
                val lastModifiedDate = source.readShortLe().toInt() and 0xFFFF
                val crc32 = source.readIntLe().toLong() and 0xFFFFFFFFL
                // The sizes and offset go into mutable holders so that the extra-field callback
                // can replace these 32-bit values with 64-bit ones.
                val compressedSize = MutableLong().also { it.element = source.readIntLe().toLong() and 0xFFFFFFFFL }
                val size = MutableLong().also { it.element = source.readIntLe().toLong() and 0xFFFFFFFFL }
                val nameSize = source.readShortLe().toInt() and 0xFFFF
                val extraSize = source.readShortLe().toInt() and 0xFFFF
                val commentSize = source.readShortLe().toInt() and 0xFFFF
                source.skip(8L) // skip disk number start and file attributes
                val offset = MutableLong().also { it.element = source.readIntLe().toLong() and 0xFFFFFFFFL }
                val name = source.readUtf8(nameSize.toLong())
                // A name that contains NUL is rejected before any path is built from it.
                if ('\u0000' in name) {
                    Errors.fail("bad zip: filename contains 0x00")
                    return null
                }

                // A value of 4294967295 (2^32−1, the largest unsigned 32-bit value) means the real
                // value is in the zip64 extra. Each such field needs 8 bytes, so for example an
                // oversized size and compressed size with a normal offset give 16.
                var requiredZip64ExtraSize =
                    if (size.element == 4294967295L) 8L else 0L
                if (compressedSize.element == 4294967295L) requiredZip64ExtraSize += 8L
                val zip64RequiredSize =
                    if (offset.element == 4294967295L) requiredZip64ExtraSize + 8L else requiredZip64ExtraSize

                val ntfsModified = ObjectHolder<Any?>()
                val ntfsAccessed = ObjectHolder<Any?>()
                val ntfsCreated = ObjectHolder<Any?>()
                val zip64Found = FlagHolder()

                readExtraFields(
                    source,
                    extraSize,
                    ExtraFieldReader(
                        zip64Found,
                        zip64RequiredSize,
                        size,
                        source,
                        compressedSize,
                        offset,
                        ntfsModified,
                        ntfsAccessed,
                        ntfsCreated,
                    ),
                )

                // If any field needed zip64 and the callback never set zip64Found, the record is
                // rejected.
                if (zip64RequiredSize > 0L && !zip64Found.value) {
                    Errors.fail("bad zip: zip64 extra required but absent")
                    return null
                }

                val comment = source.readUtf8(commentSize.toLong())
                // The name is resolved against "/", so each record's path hangs off the same root
                // that buildZipTree creates.
                val canonicalPath = PathFactory.of("/").resolve(name)
                // A directory is recognised only by a trailing slash in its name.
                val isDirectory = name.endsWith("/")

                return FileRecord(
                    canonicalPath,
                    isDirectory,
                    comment,
                    crc32,
                    compressedSize.element,
                    size.element,
                    compressionMethod,
                    offset.element,
                    lastModifiedDate,
                    lastModifiedTime,
                    ntfsModified.element as Long?,
                    ntfsAccessed.element as Long?,
                    ntfsCreated.element as Long?,
                )
            }

            Errors.fail("unsupported zip: general purpose bit flag=" + toHexString(flags))
            return null
        }

        fun readExtraFields(
            source: FileSource,
            extraSize: Int,
            block: (Any?, Any?) -> Any?,
        ) {
            // source.require(size) below puts the whole field into this buffer, so the drop in
            // buffer.size shows how many bytes the callback consumed.
            val buffer = source.buffer

            var extraRemaining = extraSize.toLong()
            while (extraRemaining != 0L) {
                if (extraRemaining < 4L) {
                    Errors.fail("bad zip: truncated header in extra field")
                    break
                }

                val id = source.readShortLe().toInt() and 0xFFFF
                val size = source.readShortLe().toLong() and 0xFFFFL
                val remainingAfterHeader = extraRemaining - 4L
                if (remainingAfterHeader < size) {
                    Errors.fail("bad zip: truncated value in extra field")
                    return
                }

                source.require(size)

                val before = buffer.size
                block.invoke(id, size)
                // This is the number of the field's bytes that the callback left unread. For
                // example, with size 12, a callback that reads 8 leaves 4 to skip, and one that
                // reads 16 gives −4, which is rejected.
                val forgotten = buffer.size + size - before

                if (forgotten < 0L) {
                    Errors.fail(StringHelpers.appendInt(id, "unsupported zip: too many bytes processed for "))
                    return
                }
                if (forgotten > 0L) buffer.skip(forgotten)

                // Each field takes 4 header bytes plus its value, so the loop ends when exactly
                // extraSize bytes are used up.
                extraRemaining = remainingAfterHeader - size
            }
        }

        @Throws(IOException::class)
        fun readLocalFileHeader(source: FileSource, centralEntry: FileRecord?): FileRecord? {
            val signature = source.readIntLe()
            if (signature != 67324752) {
                throw IOException("bad zip: expected ${toHexString(67324752)} but was ${toHexString(signature)}")
            }

            source.skip(2L)
            val rawFlags = source.readShortLe()
            val flags = rawFlags.toInt() and 0xFFFF

            if (rawFlags.toInt() and 1 == 0) {
                // skip compression method, modification time and date, crc32, compressed and uncompressed size
                source.skip(18L)
                // The name is skipped because the returned record takes its path from the central
                // entry.
                val nameSize = source.readShortLe().toLong() and 0xFFFFL
                val extraSize = source.readShortLe().toInt() and 0xFFFF

                source.skip(nameSize)

                if (centralEntry == null) {
                    // With no central entry, the extra field is still skipped so that the source
                    // ends just past this header.
                    source.skip(extraSize.toLong())
                    return null
                }

                val extendedModified = ObjectHolder<Any?>()
                val extendedAccessed = ObjectHolder<Any?>()
                val extendedCreated = ObjectHolder<Any?>()

                readExtraFields(
                    source,
                    extraSize,
                    LocalExtraFieldReader(source, extendedModified, extendedAccessed, extendedCreated),
                )

                return FileRecord(
                    centralEntry.canonicalPath,
                    centralEntry.isDirectory,
                    centralEntry.comment,
                    centralEntry.crc,
                    centralEntry.compressedSize,
                    centralEntry.size,
                    centralEntry.compressionMethod,
                    centralEntry.offset,
                    centralEntry.lastModifiedDate,
                    centralEntry.lastModifiedTime,
                    centralEntry.ntfsModifiedTime,
                    centralEntry.ntfsAccessedTime,
                    centralEntry.ntfsCreatedTime,
                    extendedModified.element as Int?,
                    extendedAccessed.element as Int?,
                    extendedCreated.element as Int?,
                )
            }

            Errors.fail("unsupported zip: general purpose bit flag=" + toHexString(flags))
            return null
        }

        fun buildZipTree(list: ArrayList<FileRecord>): LinkedHashMap<Address, FileRecord> {
            val canonicalPath = PathFactory.of("/")
            val hashTable = linkedMapOf(
                Pair(
                    canonicalPath,
                    FileRecord(canonicalPath, true),
                ),
            )

            // Each record that adds a new path is linked into its parent's children. Missing
            // parents are created as directory records and linked in turn, up to the first parent
            // already present. For example, a lone "/a/b/c.txt" creates "/a/b" and "/a", and "/a"
            // is added under "/".
            for (value in list.sortedWith(EntryComparator(21.toByte()))) {
                var currentFileRecord = value
                // When put replaces a record at a path that is already present, the walk is
                // skipped, because that path was linked when it was first added.
                if (hashTable.put(currentFileRecord.canonicalPath, currentFileRecord) == null) {
                    while (true) {
                        val currentPath = currentFileRecord.canonicalPath
                        // Only the root has no parent, so the walk always stops at or before "/".
                        val parentPath = currentPath.parent() ?: break

                        val parentRec = hashTable[parentPath]
                        if (parentRec != null) {
                            parentRec.children.add(currentPath)
                            break
                        }

                        currentFileRecord = FileRecord(parentPath, true)
                        hashTable[parentPath] = currentFileRecord
                        currentFileRecord.children.add(currentPath)
                    }
                }
            }

            return hashTable
        }
