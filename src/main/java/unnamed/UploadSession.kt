package unnamed

/** One upload session of the Wi-Fi server: its id, its stored meta and the chunk indexes on disk. */
class UploadSession(val session: String, val meta: RepoFileMeta, val received: Set<Int>)

/** A session whose chunks are all on disk: the parts, in order, to be joined into the target file. */
class AssemblyPlan(val meta: RepoFileMeta, val parts: List<java.io.File>)
