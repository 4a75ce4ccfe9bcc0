/*
 * Shows a year picker: each year button starts MesActivity with that year, 2010 to 2018, passed as
 * the int extra "ano", and the back button closes the screen. All listeners are wired in onCreate
 * after the layout is set, and they reach the Activity through the context field. Opening a month
 * screen leaves this one on the back stack.
 */
package br.com.belvenor.liturgiadiaria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AnoActivity extends Activity {
	
	/**
	 * Kept as a field because inside the anonymous listeners "this" names the listener, which is
	 * not a Context and cannot build an Intent or start an Activity.
	 */
	Context context = this;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below; without the layout they return null and
        // setOnClickListener throws.
        setContentView(R.layout.layout_ano);
        
		Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				// Ends only this screen, returning to whatever started it.
				finish();
			}
        });
        
        Button btn2018 = findViewById(R.id.btn2018);
        btn2018.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				// Stored with the int overload, so the receiver must read key "ano" as an int, for
				// example with getIntExtra; a mismatched key or type yields the given default.
				callMesFilter.putExtra("ano", 2018);
				// This Activity is not finished, so backing out of MesActivity returns here.
				context.startActivity(callMesFilter);
			}
        });
        
        Button btn2017 = findViewById(R.id.btn2017);
        btn2017.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2017);
				context.startActivity(callMesFilter);
			}
        });
        
        Button btn2016 = findViewById(R.id.btn2016);
        btn2016.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2016);
				context.startActivity(callMesFilter);
			}
        });
        
        Button btn2015 = findViewById(R.id.btn2015);
        btn2015.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2015);
				context.startActivity(callMesFilter);
			}
        });
        
        Button btn2014 = findViewById(R.id.btn2014);
        btn2014.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2014);
				context.startActivity(callMesFilter);
			}
        });
        
        Button btn2013 = findViewById(R.id.btn2013);
        btn2013.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2013);
				context.startActivity(callMesFilter);
			}
        });
        
        Button btn2012 = findViewById(R.id.btn2012);
        btn2012.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2012);
				context.startActivity(callMesFilter);
			}
        });
        
        Button btn2011 = findViewById(R.id.btn2011);
        btn2011.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2011);
				context.startActivity(callMesFilter);
			}
        });
        
        // Years are fixed in code: a new year needs a button with its own id in layout_ano and a
        // listener like these.
        Button btn2010 = findViewById(R.id.btn2010);
        btn2010.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent callMesFilter = new Intent(context, MesActivity.class);
				callMesFilter.putExtra("ano", 2010);
				context.startActivity(callMesFilter);
			}
        });
	}
}
