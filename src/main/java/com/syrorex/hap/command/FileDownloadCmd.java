package com.syrorex.hap.command;

/**
 * Exp：文件下载Command
 */

public class FileDownloadCmd extends BaseCommand {

}
