package com.ixvino.core;

import com.RalveTra.SysApplication;
import com.meldatia.ixvino.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The socket to the tracking server, whose host and port are the settings server_host and
 * server_port. Connecting, reading and writing run on their own threads and report through
 * TCPCallback. The server ends each reply with a newline; each reply is handed on whole.
 */
public class TcpConnection {

    public interface TCPCallback {
        void onConnected(TcpConnection tcpConn);

        void onDisconnected(TcpConnection tcpConn);

        void onReceiveData(TcpConnection tcpConn, byte[] data);

        void onWriteFailed(TcpConnection tcpConn);

        void onWriteSuccess(TcpConnection tcpConn);
    }

    private final TCPCallback callback;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile Socket socket;

    public TcpConnection(TCPCallback callback) {
        this.callback = callback;
    }

    /** Connects in the background, then reads until the socket closes. */
    public void connect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    String host = SysApplication.getInstance().getString(R.string.server_host);
                    int port = SysApplication.getInstance().getResources().getInteger(R.integer.server_port);
                    s.connect(new InetSocketAddress(host, port), 10000);
                } catch (IOException e) {
                    closeQuietly(s);
                    callback.onDisconnected(TcpConnection.this);
                    return;
                }
                socket = s;
                callback.onConnected(TcpConnection.this);
                readLoop(s);
            }
        }, "TcpConnection").start();
    }

    private void readLoop(Socket s) {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                for (int i = 0; i < n; i++) {
                    if (buffer[i] == '\n') {
                        if (line.size() > 0) {
                            callback.onReceiveData(this, line.toByteArray());
                        }
                        line.reset();
                    } else {
                        line.write(buffer[i]);
                    }
                }
            }
        } catch (IOException e) {
            // the socket was closed or broke: reported below
        }
        closeQuietly(s);
        if (socket == s) {
            socket = null;
            callback.onDisconnected(this);
        }
    }

    public void write(final byte[] data) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                Socket s = socket;
                try {
                    if (s == null) {
                        throw new IOException("not connected");
                    }
                    OutputStream out = s.getOutputStream();
                    out.write(data);
                    out.flush();
                    callback.onWriteSuccess(TcpConnection.this);
                } catch (IOException e) {
                    callback.onWriteFailed(TcpConnection.this);
                }
            }
        });
    }

    public void disconnect() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            closeQuietly(s);
            callback.onDisconnected(this);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
