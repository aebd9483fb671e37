package unnamed

import java.io.File
import java.net.Socket
import java.nio.file.Files

/**
 * A samba server (Debian's smbd, which .ci/run installs) on 127.0.0.1:[port] for a test: its own
 * config and state in a temp folder, one guest share [share] holding [folder]'s files. [close]
 * stops it and removes the folder.
 */
class LocalSamba(val port: Int = 14450, val share: String = "comics") : AutoCloseable {
    val base: File = Files.createTempDirectory("smbd").toFile()
    /** The share's folder: the test puts its files here. */
    val folder = File(base, "share").apply { mkdirs() }
    private val process: Process

    init {
        listOf("run", "lock", "state", "cache", "private").forEach { File(base, it).mkdirs() }
        val conf = File(base, "smb.conf")
        conf.writeText(
            """
            [global]
              server role = standalone server
              map to guest = Bad User
              smb ports = $port
              interfaces = 127.0.0.1
              bind interfaces only = yes
              pid directory = $base/run
              lock directory = $base/lock
              state directory = $base/state
              cache directory = $base/cache
              private dir = $base/private
              ncalrpc dir = $base/run/ncalrpc
              log file = $base/smbd.log
              load printers = no
              disable spoolss = yes
              printcap name = /dev/null
            [$share]
              path = ${folder.absolutePath}
              guest ok = yes
              read only = yes
            """.trimIndent(),
        )
        // the guest (nobody) reads the share through the temp folder
        base.setReadable(true, false); base.setExecutable(true, false)
        folder.setReadable(true, false); folder.setExecutable(true, false)
        process = ProcessBuilder("/usr/sbin/smbd", "--foreground", "-s", conf.absolutePath)
            .redirectErrorStream(true).redirectOutput(File(base, "smbd.out")).start()
        val deadline = System.currentTimeMillis() + 15_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive) { "smbd ended: " + File(base, "smbd.out").readText() }
            check(System.currentTimeMillis() < deadline) { "smbd does not listen on $port" }
            Thread.sleep(50)
        }
    }

    /** Puts [file] into the share, readable by the guest. */
    fun put(file: File) = file.copyTo(File(folder, file.name), true).setReadable(true, false)

    override fun close() {
        // smbd ends its own process group (its connections) as it stops
        process.destroy()
        process.waitFor()
        base.deleteRecursively()
    }
}
