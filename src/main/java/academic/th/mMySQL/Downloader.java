/*
 * Fetches text from a URL on a background thread and passes it to DataParser to fill the trimester
 * spinner. Connector.connect supplies the connection, and downloadData reads the body line by
 * line. It returns null if no connection was made or the read failed. onPostExecute runs on the UI
 * thread; it dismisses the progress dialog and starts a DataParser only when the text is not null.
 */
package academic.th.mMySQL;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class Downloader extends AsyncTask<Void,Void,String>{
    Context c;
    String urlAddress;
    ProgressDialog pd;
    Spinner spinertrimestre;


    public Downloader(Context c, String urlAddress,Spinner spinertrimestre) {
        this.c = c;
        this.urlAddress = urlAddress;
        this.spinertrimestre=spinertrimestre;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pd=new ProgressDialog(c);
        pd.setTitle("FETCH");
        pd.setMessage("Fectching...Please a wait");
        pd.show();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        pd.dismiss();

        // A null result shows a failure toast and skips parsing entirely.
        if(s==null)
        {
            Toast.makeText(c,"Unable to retrieved null, Returned", Toast.LENGTH_SHORT).show();

        }
        else
        {
            Toast.makeText(c,"Success", Toast.LENGTH_SHORT).show();
            DataParser parser=new DataParser(c,spinertrimestre,s);
            parser.execute();

        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return this.downloadData();
    }

    private String downloadData(){
        // A null connection becomes a null result without any read being tried.
        HttpURLConnection con=Connector.connect(urlAddress);
        if(con==null)
        {
            return null;
        }
        InputStream is=null;
        try {
            is=new BufferedInputStream(con.getInputStream());
            BufferedReader br=new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response=new StringBuffer();
            if (br!=null){
                while ((line=br.readLine())!=null){
                    // readLine strips line endings, so "\n" is put back; for example, the two
                    // lines "[" and "]" become "[\n]\n".
                    response.append(line+"\n");
                }
                br.close();
                return response.toString();
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if(is!=null)
            {
                try {
                    is.close();
                }catch (IOException e){
                     e.printStackTrace();
                }
            }

        }
        return null;
    }

}
