// Stand-in for androidx.lifecycle's CreationExtras: extra values handed to a ViewModel factory.
package app.lifecycle;

public class CreationExtras {
}