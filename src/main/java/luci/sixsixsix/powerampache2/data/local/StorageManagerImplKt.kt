/*
 * Holds two file-private constants, a buffer size and a subdirectory name.
 */
@file:JvmName("StorageManagerImplKt")

package luci.sixsixsix.powerampache2.data.local

private const val BUFFER_SIZE = 4096
private const val SUB_DIR = "offline_music"
