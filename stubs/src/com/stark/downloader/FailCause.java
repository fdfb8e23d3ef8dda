// Stand-in for the stark downloader's FailCause: why a download ended without a file.
package com.stark.downloader;

public enum FailCause {
    /** The server answered with an HTTP error. */
    HTTP_ERROR,
    /** The request or the writing of the file failed. */
    IO_ERROR
}
